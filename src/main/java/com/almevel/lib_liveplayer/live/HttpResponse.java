package com.almevel.lib_liveplayer.live;

/**
 * The payload type LiveRequest names for the live gateway's envelope. The payload itself is read
 * into the type of the BaseBallBack each call is given (IssueKeyBean, List&lt;MuteBean&gt;, Boolean,
 * String), which JsonCallback takes over.
 */
public class HttpResponse {
}
