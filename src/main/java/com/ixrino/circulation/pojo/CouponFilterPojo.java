package com.ixrino.circulation.pojo;

/**
 * The same checkable name and id as BaseFilterPojo, under the name the coupon and CRE filter lists
 * use.
 */
public class CouponFilterPojo extends BaseFilterPojo {
}
