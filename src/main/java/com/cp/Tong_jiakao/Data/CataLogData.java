/*
 * Holds one catalog or subcatalog row's key, name and question counts.
 */
package com.cp.Tong_jiakao.Data;

/**
 * 大类表
 */
public class CataLogData {

public String Pk;

public String Name;

public int QuestionSum ;

public int QuestionIsstutySum ;

public int IsCorrectSum ;

}
