/**
 * Marks every method parameter in this package as non-null by default, including the registrar
 * context and rule-key collections.
 */
@ParametersAreNonnullByDefault
package org.sonar.plugins.vbnetenterprise.api;

import javax.annotation.ParametersAreNonnullByDefault;
