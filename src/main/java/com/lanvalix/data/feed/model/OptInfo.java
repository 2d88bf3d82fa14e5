package com.lanvalix.data.feed.model;

import java.io.Serializable;

/** The operations staff's marks on a feed; the feed only carries it. */
public class OptInfo implements Serializable {
}
