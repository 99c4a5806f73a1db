// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm:rtm-sdk needs native libraries): the outcome of a call, given on the RTM thread.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);
    void onFailure(ErrorInfo errorInfo);
}
