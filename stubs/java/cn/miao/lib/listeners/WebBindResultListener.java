/* Stand-in for the Miao SDK (not the real library): the bind page is not loaded, see README. */
package cn.miao.lib.listeners;

public interface WebBindResultListener {
    void setBindResult(int code);
}
