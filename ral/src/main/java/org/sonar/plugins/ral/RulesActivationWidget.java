/*
 * Supplies a dashboard widget whose view comes from an ERB template on the classpath.
 */
package org.sonar.plugins.ral;

import org.sonar.api.web.AbstractDashboardWidget;

public class RulesActivationWidget extends AbstractDashboardWidget {

  @Override
  protected String getTemplatePath() {
    return "/org/sonar/plugins/ral/rules_activation_widget.erb";
  }
}
