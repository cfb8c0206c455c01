/*
 * Shows one news item decoded from the JSON in the dataStr extra, choosing the model class by the
 * new_type extra.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.velnorex.heicheobd.R;
import cn.velnorex.mobile.owner.model.NewMarketVO;
import cn.velnorex.mobile.owner.model.NewSaleVO;
import cn.velnorex.mobile.owner.model.NewVO;
import cn.velnorex.mobile.owner.util.GsonUtil;

/**
 * 资讯详情：dataStr 为资讯的 JSON，new_type 0 头条，1 最新发布
 */
public class ActivityNewDetail extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_detail);
		// Only new_type 1 selects NewSaleVO; 0, a missing extra or any other value selects
		// NewMarketVO.
		Class<?> type = getIntent().getIntExtra("new_type", 0) == 1 ? NewSaleVO.class : NewMarketVO.class;
		NewVO vo = (NewVO) GsonUtil.getInstance().convertJsonStringToObject(getIntent().getStringExtra("dataStr"), type);
		// When conversion gives null, the text views keep whatever the layout sets.
		if (vo != null) {
			((TextView) findViewById(R.id.tv_title)).setText(vo.getTitle());
			((TextView) findViewById(R.id.tv_time)).setText(vo.getTime());
			((TextView) findViewById(R.id.tv_content)).setText(vo.getContent());
		}
	}
}
