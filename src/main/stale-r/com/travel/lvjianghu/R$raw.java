/*
 * Holds ids of four raw resources, which Resources.openRawResource opens as input streams.
 */
package com.travel.lvjianghu;

public final class R$raw {
    public static final int attention = 2131034112;
    public static final int bubble = 2131034113;
    public static final int shake_match = 2131034114;
    public static final int shake_sound_male = 2131034115;

    public R$raw() {
    }
}
