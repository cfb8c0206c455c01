package cn.velnorex.mobile.owner.model;
/**
 * 头条资讯（类型 0）
 */
public class NewMarketVO extends NewVO {
}
