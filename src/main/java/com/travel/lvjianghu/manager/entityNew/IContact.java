package com.travel.lvjianghu.manager.entityNew;

/**
 * Contact person of an activity's meeting; stored with it, nothing reads its fields.
 */
public class IContact extends BaseEntity {
}
