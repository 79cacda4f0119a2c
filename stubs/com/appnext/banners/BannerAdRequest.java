// Stand-in for the Appnext SDK's BannerAdRequest (not served by any registry here); callers put it
// in a Bundle, so it is serializable.
package com.appnext.banners;

import java.io.Serializable;

public class BannerAdRequest implements Serializable {
    public String categories;
    public String postback;

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setPostback(String postback) {
        this.postback = postback;
    }
}
