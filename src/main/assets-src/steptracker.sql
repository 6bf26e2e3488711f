-- The database that DataHelper copies from assets on first use (src/main/assets/steptracker.db).
-- Tables and columns are the names DataHelper declares; every table starts empty.
CREATE TABLE dailyRecords (
    id INTEGER PRIMARY KEY,
    steps INTEGER,
    calories REAL,
    distance REAL,
    time TEXT,
    date TEXT,
    strDateFormat TEXT,
    status INTEGER,
    createDate INTEGER,
    firestoreId TEXT,
    eventStep INTEGER,
    lastSyncStepData INTEGER,
    deletedStepsCount INTEGER,
    lastStopSteps INTEGER,
    extraSteps INTEGER
);
CREATE TABLE hourlyRecords (
    id INTEGER PRIMARY KEY,
    steps INTEGER,
    time TEXT,
    date TEXT,
    distance REAL,
    strDateFormat TEXT,
    calories REAL,
    totalTime TEXT,
    status INTEGER,
    lastSyncStepData INTEGER,
    deletedStepsCount INTEGER,
    firestoreId TEXT
);
CREATE TABLE waterRecord (
    id INTEGER PRIMARY KEY,
    date TEXT,
    strDateFormat TEXT,
    target INTEGER,
    totalGlass INTEGER,
    totalML INTEGER,
    isSync INTEGER
);
CREATE TABLE hourlyWaterRecords (
    id INTEGER PRIMARY KEY,
    waterCount INTEGER,
    time TEXT,
    date TEXT,
    strDateFormat TEXT,
    isSync INTEGER
);
CREATE TABLE sleepRecords (
    id INTEGER PRIMARY KEY,
    date TEXT,
    bedTime TEXT,
    wakeUpTime TEXT,
    totalTime TEXT,
    strDateFormat TEXT,
    isSync INTEGER
);
