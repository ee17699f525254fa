package com.travel.lvjianghu.manager.entityNew;

/**
 * Limits of an activity; stored with it, nothing reads its fields.
 */
public class IActivityLimit extends BaseEntity {
}
