/*
 * Spring condition that matches only while MSCGApplication.usePropertiesDBConf is false, so beans
 * guarded by it register in that case.
 */
package io.gitee.terralian.code.generator.conf;

import io.gitee.terralian.code.generator.MSCGApplication;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class SqliteCondition implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		// The static flag is read when Spring evaluates the condition, so it must be set before
		// the annotated configuration is processed.
		return !MSCGApplication.usePropertiesDBConf;
	}

}
