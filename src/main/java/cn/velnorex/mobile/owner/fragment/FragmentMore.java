package cn.velnorex.mobile.owner.fragment;

/**
 * 我的
 */
public class FragmentMore extends AbstractFragment {
}
