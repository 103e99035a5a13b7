/*
 * Lists for the Sonar plugin API the extension classes this plugin contributes, as a fixed list of
 * class objects.
 */
package org.sonar.plugins.thucydides;

import java.util.Arrays;
import java.util.List;

import org.sonar.api.SonarPlugin;

public final class ThucydidesPlugin extends SonarPlugin {

    @SuppressWarnings("rawtypes")
    public List getExtensions() {
        // The list holds classes rather than instances, so it is returned as a raw List.
        return Arrays.asList(ThucydidesResultSiteParser.class,
                             ThucydidesSensor.class,
                             ThucydidesMetrics.class,
                             ThucydidesWidget.class);
    }
}
