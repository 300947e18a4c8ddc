/*
 * React Native activity whose only customization is naming the JS root component it renders.
 */
package com.sylarix.sylarix_youjiankang;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
    /**
     * 返回在 JavaScript 中注册的主组件名称
     */
    @Override
    protected String getMainComponentName() {
        return "sylarix_youjiankang";
    }
}
