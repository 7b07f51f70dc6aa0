/*
 * Returns the node value of the first child of the first element with the given tag name. The
 * result is null when the tag is absent or has no child, or when that child is not a text node.
 * doc must be non-null.
 */
package com.dalneno.youbao.push.update;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
    public static String getTagText(Document doc, String tName) {
        NodeList children = null;
        children = doc.getElementsByTagName(tName);
        int len = children.getLength();
        if (len > 0) {
            Node node = children.item(0).getFirstChild();
            if (node != null) {
                return node.getNodeValue();
            }
        }
        return null;
    }
}
