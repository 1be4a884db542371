import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * aapt (v1) refuses an attr that carries a format or enum/flag values when an earlier -S directory already
 * defined it ("Attribute X already defined with incompatible format"), even if both definitions are identical.
 * The support library and androidx define many of the same attrs. This rewrites the unpacked AAR res folders
 * (in aapt's -S order: the first definition wins) so that each such attr is defined once: later top-level
 * definitions are removed, later declare-styleable children become plain references.
 * Usage: java AarResDedup.java [-S] DIR [-S] DIR ...   (rewrites files in place; idempotent)
 */
public class AarResDedup {
    public static void main(String[] args) throws Exception {
        Set<String> defined = new HashSet<>();
        int changedFiles = 0, changedAttrs = 0;
        for (String arg : args) {
            if (arg.equals("-S")) continue;
            File[] dirs = new File(arg).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
            if (dirs == null) continue;
            java.util.Arrays.sort(dirs);
            Set<String> definedHere = new HashSet<>();
            for (File dir : dirs) {
                File[] xmls = dir.listFiles(f -> f.getName().endsWith(".xml"));
                if (xmls == null) continue;
                java.util.Arrays.sort(xmls);
                for (File xml : xmls) {
                    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
                    NodeList attrs = doc.getElementsByTagName("attr");
                    List<Element> all = new ArrayList<>();
                    for (int i = 0; i < attrs.getLength(); i++) all.add((Element) attrs.item(i));
                    int changed = 0;
                    for (Element attr : all) {
                        String name = attr.getAttribute("name");
                        if (name.startsWith("android:")) continue;
                        boolean isDefinition = attr.hasAttribute("format") || hasElementChild(attr);
                        boolean topLevel = "resources".equals(attr.getParentNode().getNodeName());
                        if (!isDefinition && !topLevel) continue;        // a plain reference inside a styleable
                        if (defined.contains(name)) {
                            changed++;
                            if (topLevel) {
                                attr.getParentNode().removeChild(attr);
                            } else {
                                attr.removeAttribute("format");
                                while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                            }
                        } else if (isDefinition) {
                            definedHere.add(name);
                        }
                    }
                    if (changed > 0) {
                        changedFiles++;
                        changedAttrs += changed;
                        var t = TransformerFactory.newInstance().newTransformer();
                        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                        t.transform(new DOMSource(doc), new StreamResult(xml));
                    }
                }
            }
            defined.addAll(definedHere);
        }
        System.out.println("AarResDedup: " + changedAttrs + " duplicate attr definitions dropped in " + changedFiles + " files");
    }

    private static boolean hasElementChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) return true;
        }
        return false;
    }
}
