package com.travel.lvjianghu.menu;

/**
 * One item of a SatelliteMenu: the id reported when it is tapped and the drawable it shows.
 */
public final class MenuItem {

    private final int id;
    private final int drawableId;

    public MenuItem(int id, int drawableId) {
        this.id = id;
        this.drawableId = drawableId;
    }

    public int getId() {
        return id;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
