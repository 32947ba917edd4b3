// Stand-in for the base framework's resource client: GETs a resource list and parses it with Gson.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

public class StkResApi {
    private static final String HOST = "http://res.example";

    public static Map<String, Object> createParamMap(int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        return map;
    }

    /** The host res.example is replaced by the system property stk.res.host when it is set. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        RxUtil.create(new RxUtil.Callback<Answer>() {
            @Override
            public void doBackground(ObservableEmitter<Answer> emitter) {
                Answer answer;
                try {
                    answer = fetch(url, params);
                    if (answer == null) {
                        throw new IOException("Empty answer");
                    }
                } catch (Exception e) {
                    answer = new Answer();
                    answer.code = -1;
                    answer.msg = e.toString();
                }
                emitter.onNext(answer);
            }

            @Override
            public void accept(Answer result) {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                callback.onResult(result.code == 0, result.msg, result.code == 0 ? result.data : null);
            }
        });
    }

    private static Answer fetch(String url, Map<String, Object> params) throws Exception {
        String host = System.getProperty("stk.res.host");
        StringBuilder sb = new StringBuilder(host != null && url.startsWith(HOST) ? host + url.substring(HOST.length()) : url);
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(sb.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, Answer.class);
        } finally {
            connection.disconnect();
        }
    }

    private static class Answer {
        int code;
        String msg;
        List<StkResBean> data;
    }
}
