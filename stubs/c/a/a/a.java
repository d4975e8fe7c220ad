// Stand-in for the shrunk JSON library's parser: hands on to com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSON;

public class a {

    public static e f(String text) {
        e object = new e();
        object.putAll(JSON.parseObject(text));
        return object;
    }
}
