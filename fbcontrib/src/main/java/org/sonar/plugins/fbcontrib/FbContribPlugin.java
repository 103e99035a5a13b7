/*
 * Declares the plugin entry point, which hands the platform one extension: the fb-contrib rule
 * repository class.
 */
package org.sonar.plugins.fbcontrib;

import java.util.Arrays;
import java.util.List;

import org.sonar.api.SonarPlugin;

public final class FbContribPlugin extends SonarPlugin {
	@Override
	@SuppressWarnings("rawtypes")
	public List getExtensions() {
		return Arrays.asList(FbContribRuleRepository.class);
	}
}
