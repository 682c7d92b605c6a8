// Stand-in for Picasso 2.71828's Picasso.get() API: Maven Central serves only Picasso 2.5.2, which
// lacks get(). Loads drawable resources into image views, applying each transformation in turn.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso instance = new Picasso();

    public static Picasso get() {
        return instance;
    }

    /**
     * Picasso throws for resource ID 0; this stub does not check.
     */
    public RequestCreator load(int resourceId) {
        return new RequestCreator(resourceId);
    }
}
