package com.galvelor.aidapei.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流的工具类
 */
public class StreamTool {	
    /*
     * 从输入流中获取数据
     * @param inStream 输入流
     * @return	 
     */
	public static byte[] read(InputStream inStream) throws Exception {
		// Reads to the end in 1 KB chunks and closes the input afterwards, also when read throws.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
		} finally {
			inStream.close();
		}
		return outStream.toByteArray();
	}
	/*
	 * 把输入流中转化为json对象返回
	 * @param inputStream
	 * @return
	 * @throws Exception
	 */
	public static JSONObject inputStream2JSONObject(InputStream inputStream) throws Exception{
		byte[] data = read(inputStream);
		// new String(data) decodes with the platform default charset, which is UTF-8 on Android;
		// the two sibling methods below do the same.
		String json = new String(data);
		return new JSONObject(json);
	}
	
	public static JSONArray inputStream2JSONArray(InputStream inputStream) throws Exception{
		byte[] data = read(inputStream);
		String json = new String(data);
		return new JSONArray(json);
	}
	
	/*
	 * 把两段json文本拼接成一个json对象：去掉第一段末尾2个字符和第二段开头9个字符
	 */
	public static JSONObject hecheng(InputStream in1,InputStream in2) throws Exception{
		String str1 = StreamTool.inputStream2String(in1);
		String str2 = StreamTool.inputStream2String(in2);
		
		// Drops the last 2 characters of the first text and the first 9 of the second. A comma
		// goes in only when the kept part of the first text is over 30 characters. For example, a
		// first text of 20 characters keeps 18, so no comma is added. A text shorter than 2 or 9
		// characters throws StringIndexOutOfBoundsException.
		str1 = str1.substring(0, str1.length()-2);
		str2 = str2.substring(9);
		StringBuilder sb = new StringBuilder();
		sb.append(str1);
		if (sb.length() >30) {
			sb.append(",");
		}
		sb.append(str2);
		
		return new JSONObject(sb.toString());
	}
	public static String inputStream2String(InputStream inputStream) throws Exception{
		byte[] data = read(inputStream);
		return new String(data);
	}
    /** 
     * Copies the contents of the given InputStream to the given OutputStream. 
     * @param is the InputStream to read from 
     * @param os the OutputStream to write to 
     */ 
    public static void copyStream(InputStream is, OutputStream os) throws Exception {  
        // Read and write failures reach the caller. Neither stream is closed here.
        byte[] bytes = new byte[1024]; 
        int count = 0; 
        while ((count = is.read(bytes, 0, 1024)) != -1) { 
            os.write(bytes, 0, count); 
        } 
    } 
}
