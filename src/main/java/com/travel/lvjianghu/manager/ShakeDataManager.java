package com.travel.lvjianghu.manager;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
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
            Selector query = Selector.from(LvActivity.class);
            activities = TravelApplication.getInstance().getDbUtils().findAll(query);
        } catch (DbException e) {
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
                TravelApplication.getInstance().getDbUtils().createTableIfNotExist(LvActivity.class);
                TravelApplication.getInstance().getDbUtils().deleteAll(LvActivity.class);
                TravelApplication.getInstance().getDbUtils().saveOrUpdateAll(activities);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public final void clearShakeActivities() {
        try {
            TravelApplication.getInstance().getDbUtils().deleteAll(LvActivity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
