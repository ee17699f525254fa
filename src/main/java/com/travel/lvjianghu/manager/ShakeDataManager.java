package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.entity.LvActivity;

import java.util.List;

/**
 * Keeps the day's shaken activities in the application's database, in the order drawn.
 */
public final class ShakeDataManager {

    private static ShakeDataManager instance;

    public static ShakeDataManager getInstance() {
        if (instance == null) {
            instance = new ShakeDataManager();
        }
        return instance;
    }

    /**
     * Returns null when nothing can be read; database errors are only printed.
     */
    public final List<LvActivity> getShakeActivities() {
        List<LvActivity> activities = null;
        try {
            com.lidroid.xutils.c.c.h query = com.lidroid.xutils.c.c.h.a(LvActivity.class);
            activities = TravelApplication.getInstance().getDbUtils().b(query);
        } catch (com.lidroid.xutils.d.b e) {
            e.printStackTrace();
        }
        return activities;
    }

    /**
     * Replaces the stored activities with the given ones; a null list is ignored.
     */
    public final void saveShakeActivities(List<LvActivity> activities) {
        if (activities != null) {
            try {
                TravelApplication.getInstance().getDbUtils().c(LvActivity.class);
                TravelApplication.getInstance().getDbUtils().d(LvActivity.class);
                TravelApplication.getInstance().getDbUtils().a(activities);
            } catch (com.lidroid.xutils.d.b e) {
                e.printStackTrace();
            }
        }
    }

    public final void clearShakeActivities() {
        try {
            TravelApplication.getInstance().getDbUtils().d(LvActivity.class);
        } catch (com.lidroid.xutils.d.b e) {
            e.printStackTrace();
        }
    }
}
