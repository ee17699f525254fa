/*
 * Keeps the signed-in user's record in its own local xUtils database, which is separate from the
 * application's shared one, through one lazily created instance. saveUserInfo inserts or updates
 * the record. getUserInfo counts rows before reading the first one, and the clear methods delete
 * rows. Every database error is printed and swallowed, so callers see null or no change rather
 * than an exception.
 */
package com.travel.lvjianghu.manager;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.manager.entityNew.ActivityID;

public final class AccountDbHelper {
    private static AccountDbHelper instance;
    private DbUtils db;

    private AccountDbHelper() {
        db = DbUtils.create(TravelApplication.getInstance(), "lvjianghu_old.db");
    }

    public static AccountDbHelper getInstance() {
        if (instance == null) {
            instance = new AccountDbHelper();
        }
        return instance;
    }

    private boolean hasUserInfo() {
        try {
            // A failed count is treated the same as an empty table.
            if (db.count(UserInfo.class) > 0) {
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void saveUserInfo(UserInfo info) {
        if (info != null) {
            try {
                db.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public final void clearAll() {
        try {
            db.deleteAll(UserInfo.class);
            // Also empties the ActivityID table, which lives in the application's shared DbUtils
            // rather than in this helper's database.
            TravelApplication.getInstance().getDbUtils().deleteAll(ActivityID.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final void clearUserInfo() {
        try {
            db.deleteAll(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public final UserInfo getUserInfo() {
        UserInfo user = null;
        // Returns null when no user is stored or when either query fails.
        if (hasUserInfo()) {
            // if has, return it
            try {
                user = db.findFirst(UserInfo.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return user;
    }
}
