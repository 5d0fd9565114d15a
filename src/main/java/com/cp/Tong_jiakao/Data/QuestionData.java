/*
 * Carries one question_select row as read by the question managers, with each public field filled
 * from the matching column.
 */
package com.cp.Tong_jiakao.Data;

public class QuestionData {
	
	public String pk;
	public String subcatalog;
	public int TitleType ;
	public String Title;
	public int SelectType ;
	public String SelectA;
	public String SelectB;
	public String SelectC;
	public String SelectD;
	public String CorrectAnswer;
	public String AnswerResolve;
	
	public int QuestionType ;
	
	public String titleimg;

}
