/*
 * Holds an activity's pictures in three forms: a list of IPicture rows, a bar-joined string, and a
 * list of URL strings. getPictureString joins the base URL plus each picture's URL. getPicutreList
 * returns the explicit string list when it has entries, and otherwise splits the stored
 * pictureString.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

import java.util.ArrayList;
import java.util.List;

public class IActivityPicture extends BaseEntity {
    private static final String DIVIDE = "|";

    private static final String SPLIT = "\\|";

    private String pictureString;
    @Foreign(foreign = "_ID")
    private List<IPicture> pictures;

    private String picUrlBase;

    private List<String> picutreList;

    public String getPicUrlBase() {
        return picUrlBase;
    }

    /**
     * Needs pictures to be non-null; an empty list returns an empty string.
     */
    public String getPictureString() {
        StringBuilder out = new StringBuilder();

        int length = pictures.size();
        for (int i = 0; i < length; i++) {

            // Each entry is picUrlBase followed by the picture URL, so a base of img/ with a.jpg
            // and b.jpg gives img/a.jpg|img/b.jpg; a null base is concatenated as the text null.
            out.append(picUrlBase + pictures.get(i).getPictureUrl());
            if (i < length - 1) {
                out.append(DIVIDE);
            }
        }

        return out.toString();
    }

    public List<IPicture> getPictures() {
        return pictures;
    }


    public List<String> getPicutreList() {
        List<String> list;

        // A null or empty explicit list counts as unset, so the split fallback runs. Otherwise the
        // explicit list itself is returned, not a copy.
        if (picutreList == null || picutreList.isEmpty()) {
            list = new ArrayList<String>();

            if (pictureString != null) {
                // As with the introduction strings, "x|y|" splits to [x, y] because trailing empty
                // parts are dropped; a string without a bar becomes a one-element list.
                if (pictureString.contains(DIVIDE)) {
                    String[] arr = pictureString.split(SPLIT);
                    for (String s : arr) {
                        list.add(s);
                    }
                } else {
                    list.add(pictureString);
                }
            }
        } else {
            list = picutreList;
        }

        return list;
    }

    public void setPicUrlBase(String picUrlBase) {
        this.picUrlBase = picUrlBase;
    }


    public void setPictureString(String pictureString) {
        this.pictureString = pictureString;
    }

    public void setPictures(List<IPicture> pictures) {
        this.pictures = pictures;
    }


    public void setPicutreList(List<String> picutreList) {
        this.picutreList = picutreList;
    }
}
