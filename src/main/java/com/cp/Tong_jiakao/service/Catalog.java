/*
 * Holds the article bodies as HTML snippets, one static getter per article. Each body opens with a
 * bold heading and a <br/>, followed by plain text, and some end with a bold line.
 */
package com.cp.Tong_jiakao.service;

/**
 * 交通安全常识: the texts that Article renders with Html.fromHtml, in the order of the titles.
 */
public class Catalog {

	/**
	 * Each heading must equal the matching entry of article_titles, because the article test
	 * checks that the rendered text starts with the title.
	 */
	public static String GetContext1() {
		return "<b>安全驾驶的基本要求</b><br/>驾驶前检查车辆的灯光、制动和轮胎，系好安全带。"
				+ "行车中集中精力，不接打手机，按规定车道和速度行驶，与前车保持足够的安全距离。";
	}

	public static String GetContext2() {
		return "<b>酒后驾驶的危害</b><br/>饮酒后人的反应变慢，判断能力下降，视野变窄，极易引发交通事故。"
				+ "饮酒后驾驶机动车一次记12分，醉酒驾驶还要追究刑事责任。<b>喝酒不开车，开车不喝酒。</b>";
	}

	public static String GetContext3() {
		return "<b>雨天安全驾驶</b><br/>雨天路面湿滑，制动距离变长。应降低车速，开启雾灯或近光灯，"
				+ "加大跟车距离，避免急打方向和紧急制动；通过积水路段时低速缓行，不要溅水影响行人。";
	}

	public static String GetContext4() {
		return "<b>夜间安全驾驶</b><br/>夜间视线差，应适当降低车速。与对向来车会车时，在距离150米以外改用近光灯；"
				+ "在没有路灯或照明不良的路段使用远光灯，注意观察路边的行人和非机动车。";
	}

	public static String GetContext5() {
		return "<b>高速公路安全驾驶</b><br/>进入高速公路应在加速车道提高车速，确认安全后驶入行车道。"
				+ "不得倒车、逆行、穿越中央分隔带掉头；车辆发生故障时开启危险报警闪光灯，在车后150米以外设置警告标志，人员转移到护栏以外。";
	}

	public static String GetContext6() {
		return "<b>礼让行人</b><br/>机动车行经人行横道时，应当减速行驶；遇行人正在通过人行横道，应当停车让行。"
				+ "行经学校、医院等行人较多的路段，要特别注意避让老人和儿童。";
	}

	public static String GetContext7() {
		return "<b>交通事故的现场处置</b><br/>发生交通事故后应立即停车，开启危险报警闪光灯，设置警告标志，保护现场。"
				+ "有人员受伤的，先抢救伤员并拨打120和122；未造成人身伤亡、事实清楚的，可以撤离现场，自行协商处理。";
	}
}
