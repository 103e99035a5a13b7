/*
 * A file filter that accepts any path whose name ends in ".xml", ignoring letter case.
 */
package org.sonar.plugins.thucydides.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class XmlFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        // Upper-casing uses the default locale, so the case match follows that locale's rules.
        return pathname.getName().toUpperCase(Locale.getDefault()).endsWith(".XML");
    }
}
