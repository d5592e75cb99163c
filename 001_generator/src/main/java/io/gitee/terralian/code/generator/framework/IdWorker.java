/*
 * Produces string ids from the MyBatis-Flex key generator registered as snowFlakeId, using one
 * static instance shared by all callers.
 */
package io.gitee.terralian.code.generator.framework;

import com.mybatisflex.core.keygen.IKeyGenerator;
import com.mybatisflex.core.keygen.KeyGeneratorFactory;

/**
 * id 工具类
 *
 *
 */
public abstract class IdWorker {

    private final static IKeyGenerator keyGenerator = KeyGeneratorFactory.getKeyGenerator("snowFlakeId");

    public static String nextId() {
        return String.valueOf(keyGenerator.generate(null, null));
    }

}
