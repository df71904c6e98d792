/*
 * Starts the Spring Boot application from main, with component scanning, auto-configuration and
 * asynchronous method execution enabled.
 */
package io.afu.baseframework;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class BaseframworkApplication {
    public static void main(String[] args) {
        SpringApplication.run(BaseframworkApplication.class, args);
    }

}
