package io.afu.baseframework;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BaseframworkApplication {
    public static void main(String[] args) {
        SpringApplication.run(BaseframworkApplication.class, args);
    }

}
