CREATE TABLE IF NOT EXISTS `database` (
    id VARCHAR(64) PRIMARY KEY,
    url VARCHAR(1024),
    name VARCHAR(255),
    db_name VARCHAR(255),
    password VARCHAR(255),
    username VARCHAR(255),
    driver_class_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS template_def (
    id VARCHAR(64) PRIMARY KEY,
    data TEXT,
    file_name_temp VARCHAR(1024),
    code_base_url_temp VARCHAR(1024),
    package_name_temp VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS template_file (
    id VARCHAR(64) PRIMARY KEY,
    path VARCHAR(1024),
    level INT,
    file_name VARCHAR(255),
    parent_id VARCHAR(64),
    directory VARCHAR(1024)
);
