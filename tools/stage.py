#!/usr/bin/env python3
"""Dev-time staging (not run by the build): compile, move every source file that has a compile error from
src/main/java to src/pending/java (same relative path), and repeat until the build compiles.
  python3 tools/stage.py            the fixpoint over src/main/java
  python3 tools/stage.py --try F..  first moves the given pending files (or folders) back in, then the fixpoint
Each round's compiler output is kept in target/stage-N.log."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN, PENDING = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'src/pending/java')
KT = re.compile(r'^\[ERROR\] file://(\S+?\.kt):\d+:\d+ ')
JAVA = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+,\d+\] ')


def move(src_root, dst_root, path):
    rel = os.path.relpath(path, src_root)
    dst = os.path.join(dst_root, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.rename(path, dst)
    d = os.path.dirname(path)
    while d != src_root and not os.listdir(d):
        os.rmdir(d)
        d = os.path.dirname(d)


def skipped():
    f = os.path.join(ROOT, 'tools', 'stage-skip.txt')
    if not os.path.exists(f): return set()
    return {os.path.join(PENDING, l.strip()) for l in open(f) if l.strip() and not l.startswith('#')}


def main():
    args = sys.argv[1:]
    skip = skipped()
    if args[:1] == ['--try']:
        for a in args[1:]:
            a = os.path.abspath(a)
            files = [os.path.join(dp, f) for dp, _, fs in os.walk(a) for f in fs] if os.path.isdir(a) else [a]
            for f in files:
                if f not in skip: move(PENDING, MAIN, f)
    os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
    for rnd in range(1, 200):
        log = os.path.join(ROOT, 'target', f'stage-{rnd}.log')
        with open(log, 'w') as out:
            rc = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dkotlin.compiler.daemon=false'], cwd=ROOT,
                                stdout=out, stderr=subprocess.STDOUT).returncode
        bad = set()
        for line in open(log, errors='replace'):
            m = KT.match(line) or JAVA.match(line)
            if m and m.group(1).startswith(MAIN + '/'):
                bad.add(m.group(1))
        print(f'round {rnd}: rc={rc}, {len(bad)} files with errors', flush=True)
        if rc == 0:
            return 0
        if not bad:
            print(f'the build fails outside src/main/java: see {log}')
            return 1
        for f in sorted(bad):
            if os.path.exists(f):
                move(MAIN, PENDING, f)
    return 1


if __name__ == '__main__':
    sys.exit(main())
