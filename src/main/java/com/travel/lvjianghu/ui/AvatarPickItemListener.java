package com.travel.lvjianghu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Position 0 picks a picture from the gallery, position 1 takes one with the camera; the picture
 * comes back to MyProfileActivity.onActivityResult.
 */
final class AvatarPickItemListener implements DialogInterface.OnClickListener {
    final AvatarPickClickListener owner;

    AvatarPickItemListener(AvatarPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            owner.activity.startActivityForResult(intent, MyProfileActivity.REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            owner.activity.startActivityForResult(intent, MyProfileActivity.REQUEST_TAKE_PHOTO);
        }
    }
}
