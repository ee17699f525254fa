/*
 * Runs WeChat login through WXEntryActivity. The login screen starts that activity with the
 * answer, and it either stores the user and opens MyProfileActivity, or toasts a message and
 * finishes for a refusal, a cancel or a failed server call. Every test starts with no user stored
 * and none in ClientInfo.
 */
package com.travel.lvjianghu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.ClientInfo;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.ui.AccountLoginActivity;
import com.travel.lvjianghu.ui.MyProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 10: login by WeChat, and the answers that refuse it. */
public class WeChatEntryTest extends AppTestBase {

	@Before
	public void noUser() {
		// Both the stored user and ClientInfo's user are cleared, so a login left over from
		// another test cannot pass for this one.
		AccountDbHelper.getInstance().clearUserInfo();
		ClientInfo.getInstance().setUser(null, null);
	}

	/** WeChat's sign-in answer, as the SDK puts it in the intent. */
	private static Intent authAnswer(int errCode) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		// The nanoTime suffix makes every code distinct.
		resp.code = "code-test" + System.nanoTime();
		Bundle extras = new Bundle();
		// toBundle writes the answer under the SDK's own extra keys, so WXEntryActivity reads it
		// as it would an answer from WeChat.
		resp.toBundle(extras);
		return new Intent().putExtras(extras);
	}

	@Test
	public void weChatLoginStoresUserAndOpensProfile() {
		AccountLoginActivity login = start(AccountLoginActivity.class, null);
		login.findViewById(R.id.login_prompt).performClick();
		Intent[] answer = new Intent[1];
		waitFor(() -> (answer[0] = nextStarted()) != null);
		assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());

		// The intent caught from the login screen is handed to WXEntryActivity.
		WXEntryActivity entry = start(WXEntryActivity.class, answer[0]);
		Intent[] profile = new Intent[1];
		waitFor(() -> (profile[0] = nextStarted()) != null);
		assertEquals(MyProfileActivity.class.getName(), profile[0].getComponent().getClassName());
		AccountData.UserInfo user = AccountDbHelper.getInstance().getUserInfo();
		// The profile must open for the stored user's id, and the nickname must carry the
		// WeChat-user prefix.
		assertEquals(user.getId(), profile[0].getStringExtra("id"));
		assertTrue(user.getNickName().startsWith("微信用户"));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void deniedCancelledOrFailedLoginShowsItsMessage() {
		// errCode -4 is the SDK's refused login and -2 its cancel. Each must toast its own text
		// and finish without waiting.
		Object[][] cases = {{-4, "授权被拒绝"}, {-2, "已取消"}};
		for (Object[] c : cases) {
			WXEntryActivity entry = start(WXEntryActivity.class, authAnswer((Integer) c[0]));
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			assertTrue(entry.isFinishing());
		}

		start(AccountLoginActivity.class, null);
		// Pointing server_url at port 1 on the local host makes the server call fail. errCode 0
		// then still ends in the failure toast, with no user stored and no screen started.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", "http://127.0.0.1:1").commit();
		WXEntryActivity failed = start(WXEntryActivity.class, authAnswer(0));
		waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(failed.isFinishing());
		assertNull(AccountDbHelper.getInstance().getUserInfo());
		assertNull(nextStarted());
	}
}
