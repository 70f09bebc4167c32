/*
 * Shares one Gson, built once in the static block with serializeNulls so that null fields still
 * appear in the JSON, and routes every conversion through NBSGsonInstrumentation with that
 * instance.
 */
package model.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class GsonUtils {

	private static Gson gson;
	static{
		gson = new GsonBuilder().serializeNulls().create();
	}

	public static String bean2Json(Object bean) {
		return NBSGsonInstrumentation.toJson(gson, bean);
	}

	public static <T> T json2Bean(String jsonls, Class<T> classOfT) {
		return NBSGsonInstrumentation.fromJson(gson, jsonls, classOfT);
	}

	public static String list2Json(List arr){
		return NBSGsonInstrumentation.toJson(gson, arr);
	}


}
