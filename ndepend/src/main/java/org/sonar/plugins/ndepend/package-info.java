/**
 * Makes every parameter in the package non-null by default unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package org.sonar.plugins.ndepend;

import javax.annotation.ParametersAreNonnullByDefault;
