/*
 * Sends files and string parameters as one multipart POST and returns the response body decoded as
 * UTF-8. Files go into the picfile, audiofile or videofile part according to their extension,
 * parameters follow as UTF-8 text parts, and an empty string comes back when the request fails or
 * the response has no body.
 */
package com.eldero.android.platform.util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MultipartUploader {
	//上传文件
		public static String uploadFiles(File[] files,String url,Map<String,String> params){
			String jsonString = "";
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			MultipartEntity mpEntity = new MultipartEntity();
			for (int i = 0; files != null && i < files.length; i++) {
				httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
				// Extension checks are case-sensitive, so "A.JPG" matches none of them, and a file
				// with an unlisted extension is left out of the request; several files may share
				// one part name.
				if(files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
					mpEntity.addPart("picfile", new FileBody(files[i]));
				}else if(files[i].getName().endsWith(".amr") || files[i].getName().endsWith(".mp3") || files[i].getName().endsWith(".m4a") || files[i].getName().endsWith(".wav")) {
					mpEntity.addPart("audiofile", new FileBody(files[i]));
				}else if(files[i].getName().endsWith(".3gp") || files[i].getName().endsWith(".mp4")) {
					mpEntity.addPart("videofile", new FileBody(files[i]));
				}
			}
			//普通参数直接上传
			for(Map.Entry<String, String> entry:params.entrySet()){
				// Parameters whose value is null are omitted.
				if(entry.getValue() != null) {
					StringBody stringbody = null;
					try {
						stringbody = new StringBody(entry.getValue(),Charset.forName("UTF-8"));
						mpEntity.addPart(entry.getKey(), stringbody);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
	        httppost.setEntity(mpEntity);
	        try {
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					jsonString = EntityUtils.toString(resEntity,"utf-8");
					System.out.println("返回json========>" + jsonString);  
				}
				if (resEntity != null) {
					// Consuming the entity releases the connection before the manager is shut
					// down.
					resEntity.consumeContent();
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				System.out.println("文件上传http请求不符合http传输协议异常======>"+e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("文件上传过程中流异常======>"+e.toString());
			}
			// Both exceptions are handled above, so shutdown runs after success or failure; each
			// call creates and discards its own client.
			httpclient.getConnectionManager().shutdown();
			return jsonString;
		}
}
