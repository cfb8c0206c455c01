package cn.velnorex.mobile.owner.model;
/**
 * 最新发布的资讯（类型 1）
 */
public class NewSaleVO extends NewVO {
}
