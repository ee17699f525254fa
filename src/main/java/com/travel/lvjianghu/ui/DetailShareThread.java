/*
 * Builds a WeChat web page message for the current activity and sends it through the Activity's
 * wxApi on a separate thread. The page URL carries the activity ID, the title doubles as the
 * description, and the first picture bitmap becomes the thumbnail.
 */
package com.travel.lvjianghu.ui;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * Thread that shares the activity as a web page to WeChat, to avoid blocking the UI thread.
 */

final class DetailShareThread extends Thread {

  final DetailNewActivity activity;

  private final boolean toTimeline;

  DetailShareThread(DetailNewActivity detailActivity, boolean toTimeline) {
    activity = detailActivity;
    this.toTimeline = toTimeline;
  }

  @Override
  public final void run() {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = "http://www.travel-site.example/act_detail.php?id=" + activity.activity.getId()
        + "&type=30";
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = activity.activity.getTitle();
    msg.description = activity.activity.getTitle();
    msg.setThumbImage(activity.pictureBitmaps[0]);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = activity.buildTransaction("webpage");
    req.message = msg;
    // When toTimeline is true the message goes to the timeline scene; when false it goes to a
    // single chat session.
    req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    activity.wxApi.sendReq(req);
    super.run();
  }
}
