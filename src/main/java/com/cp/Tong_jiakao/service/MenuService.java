/*
 * Builds the launcher grid's data: one map per entry, with ItemImage holding a drawable id and
 * ItemText holding the label. The image and the label are paired by index from two parallel
 * arrays.
 */
package com.cp.Tong_jiakao.service;

import com.cp.Tong_jiakao.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 菜单管理类
 */
public class MenuService {

	/**
	 * The entries in the order of Main's switch on the clicked position.
	 */
	public static ArrayList<HashMap<String, Object>> GetGuessList() {
		int[] images = { R.drawable.menu_exercise, R.drawable.menu_sequence, R.drawable.menu_random,
				R.drawable.menu_review, R.drawable.menu_article, R.drawable.menu_sysset, R.drawable.menu_about };
		String[] texts = { "习题大全", "顺序考试", "随机考试", "考试复习", "常识(交通安全)", "系统设置", "关于" };
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// The loop runs on texts.length, so images needs at least as many entries; a label added
		// without an icon throws.
		for (int i = 0; i < texts.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", images[i]);
			map.put("ItemText", texts[i]);
			list.add(map);
		}
		return list;
	}
}
