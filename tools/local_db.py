#!/usr/bin/env python3
"""Writes src/main/assets/local_db/local.db, the bundled suggestion database that RoomStorageFactory
copies and RoomStorage_Impl opens (schema version 1, the tables of RoomStorage_Impl.createAllTables).
Names are stored as TranslationCodec writes them ("en:Moscow;ru:Москва").
usage: python3 tools/local_db.py"""
import os, sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'local_db', 'local.db')
IDENTITY = '9b9ad100e50bae57a21c76d8107d76b0'

DDL = [
    "CREATE TABLE IF NOT EXISTS `airlines` (`code` TEXT NOT NULL, `color` INTEGER NOT NULL, `name_ru` TEXT NOT NULL, `name_en` TEXT NOT NULL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))",
    "CREATE TABLE IF NOT EXISTS `countries` (`code_en` TEXT NOT NULL, `code_alpha_3` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `name` TEXT NOT NULL, `country_search_index` TEXT NOT NULL, PRIMARY KEY(`code_en`))",
    "CREATE TABLE IF NOT EXISTS `cities` (`code` TEXT NOT NULL, `country_code` TEXT NOT NULL, `rank` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))",
    "CREATE TABLE IF NOT EXISTS `ports` (`code` TEXT NOT NULL, `city_code` TEXT NOT NULL, `country_code` TEXT NOT NULL, `type` TEXT NOT NULL, `code_type` TEXT NOT NULL, `name` TEXT NOT NULL, `city_name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
]

# code, alpha-3, currency, English name, Russian name
COUNTRIES = [
    ('RU', 'RUS', 'RUB', 'Russia', 'Россия'), ('BY', 'BLR', 'BYN', 'Belarus', 'Беларусь'),
    ('KZ', 'KAZ', 'KZT', 'Kazakhstan', 'Казахстан'), ('UZ', 'UZB', 'UZS', 'Uzbekistan', 'Узбекистан'),
    ('AM', 'ARM', 'AMD', 'Armenia', 'Армения'), ('GE', 'GEO', 'GEL', 'Georgia', 'Грузия'),
    ('TR', 'TUR', 'TRY', 'Turkey', 'Турция'), ('AE', 'ARE', 'AED', 'United Arab Emirates', 'ОАЭ'),
    ('US', 'USA', 'USD', 'United States', 'США'), ('DE', 'DEU', 'EUR', 'Germany', 'Германия'),
]
# code, country, rank (bigger cities higher), English name, Russian name, latitude, longitude
CITIES = [
    ('MOW', 'RU', 100, 'Moscow', 'Москва', 55.75, 37.62), ('LED', 'RU', 90, 'Saint Petersburg', 'Санкт-Петербург', 59.94, 30.31),
    ('AER', 'RU', 60, 'Sochi', 'Сочи', 43.6, 39.73), ('KZN', 'RU', 55, 'Kazan', 'Казань', 55.79, 49.12),
    ('SVX', 'RU', 55, 'Yekaterinburg', 'Екатеринбург', 56.84, 60.6), ('MSQ', 'BY', 70, 'Minsk', 'Минск', 53.9, 27.57),
    ('ALA', 'KZ', 65, 'Almaty', 'Алматы', 43.24, 76.89), ('TAS', 'UZ', 65, 'Tashkent', 'Ташкент', 41.3, 69.24),
    ('EVN', 'AM', 50, 'Yerevan', 'Ереван', 40.18, 44.51), ('TBS', 'GE', 55, 'Tbilisi', 'Тбилиси', 41.72, 44.79),
    ('IST', 'TR', 95, 'Istanbul', 'Стамбул', 41.01, 28.98), ('DXB', 'AE', 90, 'Dubai', 'Дубай', 25.2, 55.27),
    ('NYC', 'US', 100, 'New York', 'Нью-Йорк', 40.71, -74.01), ('BER', 'DE', 85, 'Berlin', 'Берлин', 52.52, 13.4),
]
# code, city, country, type, code type, English name, Russian name, latitude, longitude
PORTS = [
    ('SVO', 'MOW', 'RU', 'AIRPLANE', 'IATA', 'Sheremetyevo', 'Шереметьево', 55.97, 37.41),
    ('DME', 'MOW', 'RU', 'AIRPLANE', 'IATA', 'Domodedovo', 'Домодедово', 55.41, 37.9),
    ('VKO', 'MOW', 'RU', 'AIRPLANE', 'IATA', 'Vnukovo', 'Внуково', 55.6, 37.27),
    ('2000000', 'MOW', 'RU', 'TRAIN', 'RZD', 'Moscow (all stations)', 'Москва (все вокзалы)', 55.78, 37.66),
    ('LED', 'LED', 'RU', 'AIRPLANE', 'IATA', 'Pulkovo', 'Пулково', 59.8, 30.26),
    ('2004000', 'LED', 'RU', 'TRAIN', 'RZD', 'Saint Petersburg (all stations)', 'Санкт-Петербург (все вокзалы)', 59.93, 30.36),
    ('AER', 'AER', 'RU', 'AIRPLANE', 'IATA', 'Sochi', 'Сочи', 43.45, 39.96),
    ('KZN', 'KZN', 'RU', 'AIRPLANE', 'IATA', 'Kazan', 'Казань', 55.61, 49.28),
    ('SVX', 'SVX', 'RU', 'AIRPLANE', 'IATA', 'Koltsovo', 'Кольцово', 56.74, 60.8),
    ('MSQ', 'MSQ', 'BY', 'AIRPLANE', 'IATA', 'Minsk National', 'Национальный аэропорт Минск', 53.88, 28.03),
    ('ALA', 'ALA', 'KZ', 'AIRPLANE', 'IATA', 'Almaty', 'Алматы', 43.35, 77.04),
    ('TAS', 'TAS', 'UZ', 'AIRPLANE', 'IATA', 'Islam Karimov Tashkent', 'Ташкент им. Ислама Каримова', 41.26, 69.28),
    ('EVN', 'EVN', 'AM', 'AIRPLANE', 'IATA', 'Zvartnots', 'Звартноц', 40.15, 44.4),
    ('TBS', 'TBS', 'GE', 'AIRPLANE', 'IATA', 'Tbilisi', 'Тбилиси', 41.67, 44.95),
    ('IST', 'IST', 'TR', 'AIRPLANE', 'IATA', 'Istanbul', 'Стамбул', 41.26, 28.74),
    ('SAW', 'IST', 'TR', 'AIRPLANE', 'IATA', 'Sabiha Gokcen', 'Сабиха Гёкчен', 40.9, 29.31),
    ('DXB', 'DXB', 'AE', 'AIRPLANE', 'IATA', 'Dubai', 'Дубай', 25.25, 55.36),
    ('JFK', 'NYC', 'US', 'AIRPLANE', 'IATA', 'John F. Kennedy', 'Джон Кеннеди', 40.64, -73.78),
    ('BER', 'BER', 'DE', 'AIRPLANE', 'IATA', 'Berlin Brandenburg', 'Берлин-Бранденбург', 52.37, 13.5),
]
# code, ARGB colour, Russian name, English name
AIRLINES = [
    ('SU', 0xFF1C3F94, 'Аэрофлот', 'Aeroflot'), ('UT', 0xFF0060A9, 'ЮТэйр', 'UTair'),
    ('S7', 0xFF8CC63F, 'S7 Airlines', 'S7 Airlines'), ('B2', 0xFF0C4DA2, 'Белавиа', 'Belavia'),
    ('N4', 0xFFE30613, 'Северный ветер', 'Nordwind'), ('TK', 0xFFC70A0C, 'Турецкие авиалинии', 'Turkish Airlines'),
    ('J2', 0xFF00A0DF, 'Азербайджанские авиалинии', 'Azerbaijan Airlines'), ('NN', 0xFF004A99, 'ВИМ-Авиа', 'VIM Airlines'),
    ('9U', 0xFF1B75BB, 'Эйр Молдова', 'Air Moldova'), ('5N', 0xFF2E3192, 'Смартавиа', 'Smartavia'),
    ('Y7', 0xFFED1C24, 'Эйр Таймыр', 'NordStar'), ('KC', 0xFF002E6D, 'Эйр Астана', 'Air Astana'),
    ('BT', 0xFF00205B, 'Эйр Балтик', 'airBaltic'), ('DP', 0xFF8DC63F, 'Победа', 'Pobeda'),
    ('IK', 0xFF00529B, 'Пегас Флай', 'Pegas Fly'), ('A9', 0xFF003A70, 'Грузинские авиалинии', 'Georgian Airways'),
    ('U6', 0xFF009640, 'Уральские авиалинии', 'Ural Airlines'), ('OK', 0xFF004A97, 'Чешские авиалинии', 'Czech Airlines'),
    ('A3', 0xFF005DAA, 'Эгейские авиалинии', 'Aegean Airlines'), ('R3', 0xFF0072BC, 'Якутия', 'Yakutia'),
    ('EK', 0, 'Эмирейтс', 'Emirates'), ('AF', 0xFF002157, 'Эр Франс', 'Air France'), ('KL', 0xFF00A1DE, 'KLM', 'KLM'),
]


# Russian genitive city names, which hotel links put in their query
GENITIVE = {
    'MOW': 'Москвы', 'LED': 'Санкт-Петербурга', 'AER': 'Сочи', 'KZN': 'Казани', 'SVX': 'Екатеринбурга',
    'MSQ': 'Минска', 'ALA': 'Алматы', 'TAS': 'Ташкента', 'EVN': 'Еревана', 'TBS': 'Тбилиси',
    'IST': 'Стамбула', 'DXB': 'Дубая', 'NYC': 'Нью-Йорка', 'BER': 'Берлина',
}


def names(en, ru):
    return 'en:%s;ru:%s' % (en, ru)


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    for s in DDL:
        db.execute(s)
    db.execute('INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)', (IDENTITY,))
    db.executemany('INSERT INTO countries VALUES (?,?,?,?,?)',
                   [(c, a3, cur, names(en, ru), en) for c, a3, cur, en, ru in COUNTRIES])
    db.executemany('INSERT INTO cities VALUES (?,?,?,?,?,?,?)',
                   [(c, cc, i, names(en, ru) + ';ru_genitive:' + GENITIVE[c], lat, lon, '%s %s %s' % (c, en, ru)) for c, cc, i, en, ru, lat, lon in CITIES])
    city_names = {c: (en, ru) for c, cc, i, en, ru, lat, lon in CITIES}
    db.executemany('INSERT INTO ports VALUES (?,?,?,?,?,?,?,?,?,?)',
                   [(c, city, cc, t, ct, names(en, ru), names(*city_names[city]), lat, lon,
                     '%s %s %s %s %s' % (c, en, ru, city_names[city][0], city_names[city][1]))
                    for c, city, cc, t, ct, en, ru, lat, lon in PORTS])
    db.executemany('INSERT INTO airlines VALUES (?,?,?,?,?)',
                   [(c, col, ru, en, '%s %s %s' % (c, en.upper(), ru.upper())) for c, col, ru, en in AIRLINES])
    db.execute('PRAGMA user_version = 1')
    db.commit()
    db.execute('VACUUM')
    db.close()


if __name__ == '__main__':
    main()
