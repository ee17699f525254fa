/*
 * Gives each subclass an integer _ID that xUtils uses as the table key and that Gson includes only
 * when serializing at version 2.0 or later.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.google.gson.annotations.Since;
import com.lidroid.xutils.db.annotation.Id;

public class BaseEntity {
    @Id
    @Since(2.0)
    private int _ID;

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

}
