// Stand-in for the shrunk JSON library's object class: hands on to com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSONObject;

public class e extends JSONObject {

    public String m(String key) {
        return getString(key);
    }

    public String c() {
        return toJSONString();
    }
}
