package com.travel.lvjianghu.menu;

/**
 * Told when a SatelliteMenu opens or closes, and which item was tapped.
 */
public interface MenuItemListener {

    void onMenuItemSelected(int id);

    void onMenuToggled(boolean open);
}
