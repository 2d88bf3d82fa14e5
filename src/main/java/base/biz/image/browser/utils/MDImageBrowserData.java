/*
 * Holds a serializable list of images for the browser and the index of the one to open first. It
 * is built either from plain id strings or from ready-made entries.
 */
package base.biz.image.browser.utils;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MDImageBrowserData implements Serializable {
    public List<MDImageBrowserInfo> imageInfos = new ArrayList<MDImageBrowserInfo>();
    public int curIndex = 0;

    public MDImageBrowserData(List<String> images, String curImg, ImageSourceType sourceType) {
        if (!ObjectUtils.isEmpty(images)) {
            // indexOf gives -1 when curImg is not in the list. For an empty list, curIndex stays 0
            // and no entries are added.
            curIndex = images.indexOf(curImg);
            for (String s : images) {
                imageInfos.add(new MDImageBrowserInfo(s, sourceType, false));
            }
        }
    }

    public MDImageBrowserData(int pos, List<MDImageBrowserInfo> na) {
        curIndex = pos;
        // pos is stored as given, with no check against the size of na.
        imageInfos.addAll(na);
    }
}
