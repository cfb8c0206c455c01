package cn.velnorex.mobile.owner.fragment;

/**
 * 消息
 */
public class FragmentAlarms extends AbstractFragment {
}
