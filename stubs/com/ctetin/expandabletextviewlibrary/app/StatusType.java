// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served on Maven
// Central: whether the text is shown whole or folded.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType { STATUS_EXPAND, STATUS_CONTRACT }
