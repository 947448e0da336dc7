package com.torberia.ar.modules.base.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML answer of an OSS form upload (postToUrl). Only Location, the URL of the uploaded file, is
 * used; other elements are ignored.
 */
@Root(name = "PostResponse", strict = false)
public class PostResponse {
    @Element(name = "Location", required = false)
    String location;

    public String getLocation() {
        return location;
    }
}
